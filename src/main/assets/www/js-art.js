// The article page's script: the page needs no behaviour of its own.
